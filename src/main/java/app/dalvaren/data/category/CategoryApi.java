/*
 * Retrofit interface with one GET to /categories that emits the decoded category list once.
 */
package app.dalvaren.data.category;

import app.dalvaren.domain.category.Category;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface CategoryApi {

    @GET("/categories")
    Single<List<Category>> getAll();
}
