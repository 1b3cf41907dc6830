/*
 * Shows a list of categories as grid rows, each with a name, an icon and a background image loaded
 * through Picasso, and passes taps to a listener. The adapter inflates list_item_category for each
 * holder. Binding hands the category at a position to the holder's bindData, which sets the name
 * and then both images. Each image either starts a load or clears the view. A click reads the
 * category again from the same list, using the row's position at the moment of the tap.
 */
package app.dalvaren.attendee.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.BaseViewHolder;
import app.dalvaren.attendee.utils.Utils;
import app.dalvaren.domain.category.Category;
import app.dalvaren.domain.category.Image;
import app.dalvaren.domain.core.Constants;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    /**
     * Rows map one to one onto this list by index, so its size is the item count.
     */
    private final List<Category> categories;
    private final CategoriesListener categoriesListener;

    public CategoriesAdapter(List<Category> categories, CategoriesListener categoriesListener) {
        this.categories = categories;
        this.categoriesListener = categoriesListener;
    }

    @NonNull
    @Override
    public CategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesAdapter.ViewHolder holder, int position) {
        holder.bindData(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Implemented by the host screen to act on the tapped category.
     */
    public interface CategoriesListener {
        void onCategoryClick(Category category);
    }

    /**
     * Inner rather than static, so the click handler can reach the adapter's list and listener.
     */
    protected class ViewHolder extends BaseViewHolder<Category> {

        @BindView(R.id.listItemCategoryIvIcon)
        ImageView ivIcon;

        @BindView(R.id.listItemCategoryIvCategoryImage)
        ImageView ivBackground;

        @BindView(R.id.listItemCategoryTvName)
        TextView tvName;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(Category category) {
            tvName.setText(category.getName());
            displayIconImage(category);
            displayBackgroundImage(category);
        }

        /**
         * When the category has no background image, no load is started and a recycled row drops
         * the picture, and any load, of the category it showed before.
         */
        private void displayBackgroundImage(Category category) {
            Image image = Utils.getCategoryBackgroundImage(category);
            if (image != null) {
                Picasso.get()
                        .load(image.getUrl())
                        .fit()
                        .centerCrop()
                        .transform(new RoundedCornersTransformation(Constants.ROUND_IMAGE_RADIUS, Constants.ROUND_IMAGE_MARGIN))
                        .into(ivBackground);
            } else {
                Picasso.get().cancelRequest(ivBackground);
                ivBackground.setImageDrawable(null);
            }
        }

        /**
         * Loads the same way as the background, without rounded corners; with no icon image, the
         * load is cancelled and the view is cleared.
         */
        private void displayIconImage(Category category) {
            Image image = Utils.getCategoryIconImage(category);
            if (image != null) {
                Picasso.get()
                        .load(image.getUrl())
                        .fit()
                        .centerCrop()
                        .into(ivIcon);
            } else {
                Picasso.get().cancelRequest(ivIcon);
                ivIcon.setImageDrawable(null);
            }
        }

        @OnClick(R.id.listItemCategoryLlRoot)
        public void onCategoryClick() {
            // The position is read at tap time, not at bind time, so the category matches the
            // row's current place in the list.
            categoriesListener.onCategoryClick(categories.get(getAdapterPosition()));
        }
    }
}
