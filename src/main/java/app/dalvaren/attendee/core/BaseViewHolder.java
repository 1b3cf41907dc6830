/*
 * Gives every row holder its annotated views as soon as it is built, and a bindData hook that the
 * adapter calls for each position.
 */
package app.dalvaren.attendee.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Base for the adapters' view holders: binds the row's views through its generated ViewBinding.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binding happens in the base constructor, so subclass view fields are set before bindData
        // can run.
        ButterKnife.bind(this, itemView);
    }

    protected abstract void bindData(T data);
}
