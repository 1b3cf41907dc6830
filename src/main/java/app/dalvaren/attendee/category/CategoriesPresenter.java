/*
 * Loads every category on an IO thread and sends the list or the error to its view on the main
 * thread. setView must be called before getAll, because both callbacks use the view field. dispose
 * ends any subscriptions still running.
 */
package app.dalvaren.attendee.category;

import app.dalvaren.attendee.core.Presenter;
import app.dalvaren.data.core.RxUtil;
import app.dalvaren.domain.category.Category;
import app.dalvaren.domain.category.GetAllCategories;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CategoriesPresenter implements Presenter {

    private CompositeDisposable disposables;
    private View view;

    private GetAllCategories getAllCategories;

    @Inject
    public CategoriesPresenter(GetAllCategories getAllCategories) {
        this.getAllCategories = getAllCategories;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void getAll() {
        // RxUtil.initDisposables gets the current container before every request, so the new
        // subscription has a container to join.
        disposables = RxUtil.initDisposables(disposables);
        Disposable disposable = getAllCategories
                .execute(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.displayCategories(response),
                        error -> view.handleError(error));
        // The subscription is added so that dispose can cancel it.
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        RxUtil.dispose(disposables);
    }

    public interface View extends Presenter.View {
        void displayCategories(List<Category> categories);
    }
}
