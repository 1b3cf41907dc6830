/*
 * Domain contract that GetAllCategories calls to obtain the complete list of categories
 * asynchronously.
 */
package app.dalvaren.domain.category;

import io.reactivex.Single;

import java.util.List;

public interface CategoryRepository {
    Single<List<Category>> getAll();
}
