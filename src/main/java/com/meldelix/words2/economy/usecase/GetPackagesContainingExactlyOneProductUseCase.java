/*
 * Produces store item presenters for packages that hold exactly one product and whose package type
 * matches a requested inventory item type, sorted by store priority. Packages are read lazily
 * through defer, filtered, and turned into presenters with the caller's store view context.
 * toSortedList gathers them into one list, emitted once the package stream completes. The static
 * helpers supply the match test, presenter creation and ordering.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.presenter.StoreItemPresenterFactory;
import com.meldelix.wwf2.free.ExactlyOneProductDeferrer;
import com.meldelix.wwf2.free.ExactlyOneProductFilter;
import com.meldelix.wwf2.free.StorePresenterMapper;
import com.meldelix.wwf2.free.StorePriorityComparator;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 *
 * Use Case to retrieve all StoreItemPresenters that contain exactly 1 product of a given type
 */
public class GetPackagesContainingExactlyOneProductUseCase extends UseCase<List<StoreItemPresenter>,
                                                                           GetPackagesContainingExactlyOneProductUseCase$Data> {

    private final EconomyManager economyManager;
    private final StoreItemPresenterFactory storeItemPresenterFactory;

    @Inject
    public GetPackagesContainingExactlyOneProductUseCase(EconomyManager economyManager,
                                                         StoreItemPresenterFactory storeItemPresenterFactory,
                                                         MemoryLeakMonitor memoryLeakMonitor,
                                                         @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                         @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
        this.storeItemPresenterFactory = storeItemPresenterFactory;
    }

    @Override
    public Observable<List<StoreItemPresenter>>
        buildUseCaseObservable(GetPackagesContainingExactlyOneProductUseCase$Data data) {

        return Observable.defer(ExactlyOneProductDeferrer.lambdaFactory$(this.economyManager))
                         .filter(ExactlyOneProductFilter.lambdaFactory$(data))
                         .map(StorePresenterMapper.lambdaFactory$(this, data))
                         .toSortedList(StorePriorityComparator.lambdaFactory$());
    }

    public static Boolean hasSingleMatchingProduct(GetPackagesContainingExactlyOneProductUseCase$Data data,
                                                   Package vopPackage){

        // The size is checked first, so multi-product packages are rejected whatever their type; a
        // package with two products fails even if its type matches.
        if(vopPackage.products().size() != 1){
            return false;
        }else{
            // Compares the package's own type with ==, not a product's type. For example,
            // requested type X and a one-product package of type X give true.
            if(!(data.inventoryItemType() == vopPackage.type())){
                return false;
            }
        }

        return true;
    }

    public static StoreItemPresenter createPresenter(GetPackagesContainingExactlyOneProductUseCase useCase,
                                                     GetPackagesContainingExactlyOneProductUseCase$Data data,
                                                     Package vopPackage){
        // Uses the factory held by the use case instance passed in, and the store view context
        // from the request data.
        return useCase.storeItemPresenterFactory.create(vopPackage, data.storeViewContext());
    }

    public static Integer comparePriority(StoreItemPresenter lhs, StoreItemPresenter rhs){
        // Ascending by storePriority: priorities 3 and 5 give -1, so 3 sorts first, and equal
        // priorities give 0.
        return lhs.getPackage().storePriority() < rhs.getPackage().storePriority()
                ? -1 : lhs.getPackage().storePriority() == rhs.getPackage().storePriority()
                ? 0 : 1;
    }
}
