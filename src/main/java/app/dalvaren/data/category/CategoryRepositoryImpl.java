/*
 * Category repository that forwards getAll to the data source passed to its constructor and
 * returns that Single as is. Any CategoryDataSource implementation can be passed in.
 */
package app.dalvaren.data.category;

import app.dalvaren.domain.category.Category;
import app.dalvaren.domain.category.CategoryDataSource;
import app.dalvaren.domain.category.CategoryRepository;

import io.reactivex.Single;

import java.util.List;

public class CategoryRepositoryImpl implements CategoryRepository {
    private CategoryDataSource apiDataSource;

    public CategoryRepositoryImpl(CategoryDataSource dataSource) {
        this.apiDataSource = dataSource;
    }

    @Override
    public Single<List<Category>> getAll() {
        return apiDataSource.getAll();
    }
}
