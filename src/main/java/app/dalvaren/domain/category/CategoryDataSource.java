/*
 * Domain contract for a source that loads every Category as a single list, delivered
 * asynchronously through a Single.
 */
package app.dalvaren.domain.category;

import io.reactivex.Single;

import java.util.List;

public interface CategoryDataSource {
 Single<List<Category>> getAll();
}
