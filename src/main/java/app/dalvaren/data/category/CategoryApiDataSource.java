/*
 * Category data source backed by the remote API; it returns the API call's Single unchanged, with
 * no caching or mapping.
 */
package app.dalvaren.data.category;

import app.dalvaren.domain.category.Category;
import app.dalvaren.domain.category.CategoryDataSource;

import io.reactivex.Single;

import java.util.List;

public class CategoryApiDataSource implements CategoryDataSource {
    private CategoryApi api;

    public CategoryApiDataSource(CategoryApi api) {
        this.api = api;
    }

    @Override
    public Single<List<Category>> getAll() {
        return api.getAll();
    }
}
