package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.BenefitDataSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily, at the moment get() is called, so their order in this block
 * does not matter. Every get() not satisfied here must be provided by another module loaded into
 * the same container. Otherwise resolution fails the first time the dependent definition is
 * requested, not at startup. Each type and qualifier is registered once: Koin throws on a second
 * definition of the same one. The presenters, use cases and sources of homeUnimarcModule
 * (HomeKt.kt) are not repeated here.
 */
/**
 * Qualifiers that tell the remote and local data sources apart. Each one must match both its named
 * binding and the repository definition that reads it.
 */
private const val branchRemote = "branchRemote"
private const val catalogRemote = "catalogRemote"
private const val catalogLocal = "catalogLocal"
private const val homeItemsRemote = "homeItemsRemote"
private const val homeItemsLocal = "homeItemsLocal"
private const val couponsRemote = "couponsRemote"
private const val couponsLocal = "couponsLocal"
private const val labelsRemote = "labelsRemote"
private const val labelsLocal = "labelsLocal"

val homeModuleDeclaration: ModuleDeclaration = {
    // Single, so every consumer shares one HomePreferences.
    single(definition = HomePreferencesDefinition)

    // Factory, so each get() builds a new API object.
    factory(definition = TemporaryCouponApiDefinition)

    // Presenters are factories so each screen gets its own presenter state. They are bound to the
    // Contract interface, so consumers must request Contract.Presenter; asking for the concrete
    // class finds no definition.
    factory(definition = BranchPresenterFactory)

    factory(definition = TutorialDataSourceFactory)

    factory(definition = GetTutorialUseCaseFactory)

    factory(definition = MyInfoPresenterFactory)

    factory(definition = PaymentMethodsPresenterFactory)

    factory(definition = AddPaymentMethodPresenterFactory)

    factory(definition = MyAccountPresenterFactory)

    factory(definition = TosPresenterDefinition)

    factory(definition = CouponFilterPresenterDefinition)

    factory(definition = CatalogPresenterDefinition)

    factory(definition = ConfirmEmailPresenterDefinition)

    // The unqualified BranchDataSource takes the "branchRemote" definition as its remote. Both are
    // singles, so the whole container shares one cache around one remote instance. Any get()
    // without a qualifier for this type resolves to this repository, not to the remote.
    single(definition = BranchRepositoryDefinition(branchRemote))

    single(named(branchRemote), definition = BranchRemoteDataSourceDefinition)

    // Qualified so both catalog implementations can be registered under the CatalogLinkDataSource
    // type.
    factory(named(catalogRemote), definition = CatalogLinkRemoteDataSourceDefinition)

    factory(named(catalogLocal), definition = CatalogLinkLocalDataSourceDefinition)

    // Composite catalog source built from the "catalogLocal" and "catalogRemote" definitions,
    // which share its type; local first, then remote.
    factory(definition = CatalogRepositoryDefinition(catalogLocal, catalogRemote))

    // Profile is an object, so every get() yields the same instance.
    factory(definition = ProfileDefinition)

    factory(definition = GetBranchesUseCaseDefinition)

    factory(definition = GetCatalogUseCaseDefinition)

    factory(named(homeItemsRemote), definition = HomeItemsRemoteDataSourceDefinition)

    factory(named(homeItemsLocal), definition = HomeItemsLocalDataSourceFactory)

    // Same local/remote pattern as the catalog source.
    factory(definition = HomeItemsRepositoryFactory(homeItemsRemote, homeItemsLocal))

    factory(definition = GetHomeItemsUseCaseFactory)

    factory(named(couponsRemote), definition = CouponRemoteDataSourceFactory)

    factory(named(couponsLocal), definition = CouponLocalDataSourceFactory)

    factory(definition = CouponRepositoryFactory(couponsRemote, couponsLocal))

    factory(definition = GetCouponsUseCaseFactory)

    factory(definition = GetCustomCouponUseCaseFactory)

    // Factory, so each presenter that injects this helper gets its own instance: it keeps the
    // entry it reads from.
    factory(definition = GetDataFromHomeHelperFactory)

    factory(definition = ActivateCouponUseCaseFactory)

    factory(definition = UnlikeCouponUseCaseFactory)

    factory(definition = LikeCouponUseCaseFactory)

    factory(definition = DislikeCouponUseCaseFactory)

    factory(definition = GetLikedCouponUseCaseFactory)

    factory(definition = GetCouponProductsUseCaseFactory)

    factory(definition = EditFieldPresenterFactory)

    factory(definition = EmailSentPresenterFactory)

    factory(definition = RegistryCompletePresenterFactory)

    factory(definition = EntryPinPresenterFactory)

    factory(definition = ChangePasswordPresenterFactory)

    factory(definition = ChangePasswordUseCaseFactory)

    factory(definition = VerifyWithCodeUseCaseFactory)

    factory(definition = AddressPresenterFactory)

    factory(definition = ChangeAvatarUseCaseFactory)

    factory(definition = UpdateCouponStateUseCaseFactory)

    factory(definition = ListPresenterFactory)

    factory(definition = DetailsPresenterFactory)

    factory(definition = SearchPresenterFactory)

    factory(definition = NotificationsPresenterFactory)

    factory(definition = CouponSearchPresenterFactory)

    factory(definition = SingleCouponTypePresenterFactory)

    factory(definition = GetNotificationsUseCaseFactory)

    factory(definition = MarkNotificationAsReadUseCaseFactory)

    factory(definition = BenefitsClubPresenterFactory)

    factory<BenefitDataSource>(definition = BenefitRemoteDataSourceFactory)

    factory(definition = GetBenefitsUseCaseFactory)

    factory(definition = BenefitDetailsPresenterFactory)

    factory(definition = AndroidNotrosHandlerFactory)

    factory(definition = AndroidFreeWifiConnectorFactory)

    factory(definition = InAppNotificationRemoteDataSourceFactory)

    factory(definition = GetInAppNotificationsUseCaseFactory)

    // Qualified so the remote and local label sources can share the CouponsAssetLabelDataSource
    // type.
    factory(named(labelsRemote), definition = CouponsAssetLabelRemoteDataSourceFactory)

    factory(named(labelsLocal), definition = CouponAssetLabelLocalDataSourceFactory)

    // Composite label source; the local part keeps its data in HomePreferences.
    factory(definition = CouponAssetLabelRepositoryFactory(labelsRemote, labelsLocal))

    factory(definition = RequestNewCodeUseCaseFactory)

    // Single, so every PaymentMethodDataSource built below wraps the same API instance.
    single(definition = PaymentMethodsApiFactory)

    factory(definition = AddPaymentMethodUseCaseFactory)

    factory(definition = GetPaymentMethodsUseCaseFactory)

    factory(definition = DeletePaymentMethodUseCaseFactory)

    factory(definition = SetFavoritePaymentMethodUseCaseFactory)

    // Factory around the shared PaymentMethodsApi. The four payment use cases above resolve it
    // through an unqualified get().
    factory(definition = PaymentMethodDataSourceFactory)

    factory(definition = ShouldShowPaymentsUseCaseFactory)

    factory(definition = UsernamePresenterFactory)
}

/**
 * Declared after homeModuleDeclaration: top-level properties of a file are initialised in order.
 */
val homeModule: Module = module(moduleDeclaration = homeModuleDeclaration)
