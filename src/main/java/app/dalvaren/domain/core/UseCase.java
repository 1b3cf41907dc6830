/*
 * Generic contract in which each use case turns one Param value into a single RxJava Single
 * result.
 */
package app.dalvaren.domain.core;

import io.reactivex.Single;

public interface UseCase<ReturnType, Param> {
    Single<ReturnType> execute(Param param);
}
