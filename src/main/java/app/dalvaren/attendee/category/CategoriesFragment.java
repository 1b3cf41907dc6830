/*
 * Fragment that asks its presenter for all categories as soon as it is created and shows them in a
 * grid. Tapping a category opens EventsActivity with that category's id and name. Injection, then
 * setView, then getAll must run in this order. The presenter is null before injection, and it
 * needs a view before any answer can be delivered.
 */
package app.dalvaren.attendee.category;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.BaseFragment;
import app.dalvaren.attendee.utils.ItemOffsetDecoration;
import app.dalvaren.domain.category.Category;
import app.dalvaren.domain.core.Constants;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

public class CategoriesFragment extends BaseFragment implements CategoriesPresenter.View, CategoriesAdapter.CategoriesListener {

    @Inject
    public CategoriesPresenter presenter;

    @BindView(R.id.fragmentCategoriesRv)
    RecyclerView recyclerView;

    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the presenter field; calling the presenter before this line would hit null.
        injector().inject(this);
        presenter.setView(this);
        presenter.getAll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categories;
    }

    @Override
    public void displayCategories(List<Category> categories) {
        // A null or empty result leaves the list untouched, with no adapter and no layout manager,
        // and so does a result that arrives after the fragment left its activity.
        if (getContext() != null && categories != null && !categories.isEmpty()) {
            CategoriesAdapter adapter = new CategoriesAdapter(categories, this);
            recyclerView.setAdapter(adapter);
            // The column count comes from Constants.GRID_LAYOUT_COLUMNS, the same value
            // EventsActivity uses.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Constants.GRID_LAYOUT_COLUMNS));
            recyclerView.addItemDecoration(new ItemOffsetDecoration(getContext(), R.dimen.default_screen_margin_very_small));
            recyclerView.setHasFixedSize(true);
        }
    }

    @Override
    public void onCategoryClick(Category category) {
        // A null context means the fragment is detached, so no screen is started.
        if (getContext() != null && category != null) {
            Intent intent = new Intent(getContext(), EventsActivity.class);
            // EventsActivity reads these same keys, including the "cateogry" spelling, so both
            // sides must change together.
            intent.putExtra("category_id",  category.getId());
            intent.putExtra("cateogry", category.getName());
            startActivity(intent);
        }
    }

    /**
     * Requests still running when the fragment goes are cancelled, so their answers reach no view.
     */
    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }
}
