/*
 * Use case that returns all categories by delegating to the injected CategoryRepository, with no
 * filtering or mapping.
 */
package app.dalvaren.domain.category;

import app.dalvaren.domain.core.UseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetAllCategories implements UseCase<List<Category>, Void> {

    private final CategoryRepository repository;

    @Inject
    public GetAllCategories(CategoryRepository repository) {
        this.repository = repository;
    }

    /**
     * input is ignored, and since its type is Void, callers can only pass null.
     */
    @Override
    public Single<List<Category>> execute(Void input) {
        return repository.getAll();
    }
}
