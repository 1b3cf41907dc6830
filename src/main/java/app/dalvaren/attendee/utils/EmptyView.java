/*
 * Placeholder layout for an empty list. It inflates a fixed layout into itself and reads four
 * resource ids (description, title, subtitle, icon) from XML attributes, falling back to the
 * favorites defaults, then pushes them into the bound views. The int setters store a new id and
 * redraw all four views from the stored ids; the String and Drawable setters change one view
 * directly. Enabled state is mapped to visibility, and rendering always calls setEnabled(false),
 * so the view starts hidden and each int setter hides it again. show(), setEnabled(true) or a
 * positive count makes it visible.
 */
package app.dalvaren.attendee.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.dalvaren.attendee.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class EmptyView extends RelativeLayout {

    @BindView(R.id.emptyViewLlRoot)
    RelativeLayout llRoot;
    @BindView(R.id.emptyViewIvIcon)
    ImageView ivIcon;
    @BindView(R.id.emptyViewTvDescription)
    TextView tvDescription;

    @BindView(R.id.emptyViewTvTitle)
    TextView tvTitle;

    @BindView(R.id.emptyViewTvSubTitle)
    TextView tvSubTitle;

    int description;

    int title;

    int subTitle;

    int icon;

    /**
     * Made in code, the view has no attributes and shows the favorites texts and icon.
     */
    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // If an attribute is absent from XML, or attrs is null from the one-argument constructor,
        // getResourceId returns the default id given beside it.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.EmptyView,
                0, 0);

        description = typedArray.getResourceId(R.styleable.EmptyView_emptyDescription,
                R.string.empty_view_favorites_description);

        title = typedArray.getResourceId(R.styleable.EmptyView_emptyTitle,
                R.string.empty_view_favorites_title);

        subTitle = typedArray.getResourceId(R.styleable.EmptyView_emptySubtitle,
                R.string.oh_no);

        icon = typedArray.getResourceId(R.styleable.EmptyView_emptyIcon,
                R.drawable.no_fav);

        // The array is only needed to read the four ids, so it is released before inflating.
        typedArray.recycle();
        init();
    }

    private void init() {
        View rootView = inflate(getContext(), R.layout.layout_empty_view, this);
        // Binding has to finish before updateUi, which uses the bound TextViews and ImageView.
        ButterKnife.bind(rootView);
        updateUi();
    }

    private void updateUi() {
        setEnabled(false);
        tvDescription.setText(description);
        tvSubTitle.setText(subTitle);
        tvTitle.setText(title);
        ivIcon.setImageDrawable(getResources().getDrawable(icon));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setDescription(@StringRes int descriptionId) {
        this.description = descriptionId;
        updateUi();
    }

    /**
     * This text stays only until the next int setter, which redraws every view from the stored
     * ids.
     */
    public void setDescription(String text) {
        tvDescription.setText(text);
    }

    public void setTitle(@StringRes int titleId) {
        this.title = titleId;
        updateUi();
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setSubTitle(@StringRes int subTitleId) {
        this.subTitle = subTitleId;
        updateUi();
    }

    public void setSubTitle(String text) {
        tvSubTitle.setText(text);
    }

    public void setImage(@DrawableRes int imageId) {
        this.icon = imageId;
        updateUi();
    }

    /**
     * Sets the background only; the drawable loaded from the icon id stays as the image content.
     */
    public void setImage(Drawable image) {
        ivIcon.setBackground(image);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Takes a list size: a count of 3 shows the view, while 0 or a negative count hides it.
     */
    public void setEnabled(int size) {
        if (size > 0) {
            show();
        } else {
            hide();
        }
    }
}
