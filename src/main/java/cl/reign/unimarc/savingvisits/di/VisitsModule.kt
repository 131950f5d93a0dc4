package cl.reign.unimarc.savingvisits.di

import cl.reign.unimarc.savingvisits.data.VisitsDataSource
import cl.reign.unimarc.savingvisits.data.VisitsRemote
import cl.reign.unimarc.savingvisits.data.VisitsRemoteDataSource
import cl.reign.unimarc.savingvisits.data.VisitsRepository
import cl.reign.unimarc.savingvisits.data.remote.VisitsApi
import cl.reign.unimarc.savingvisits.domain.ActivatePromotionUseCase
import cl.reign.unimarc.savingvisits.domain.GetVisitsCardInfoUseCase
import cl.reign.unimarc.savingvisits.domain.GetVisitsHistoryInfoUseCase
import cl.reign.unimarc.savingvisits.ui.main.MainViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Saving visits dependency injection, loaded with the home module. The CDAClient and the
 * CDADocumentProcessor come from the core modules; the data sources are factories so each one
 * gets the Contentful client built for the current theme.
 */
val visitsModule = module {
    single { VisitsApi.create() }
    factory<VisitsRemoteDataSource> { VisitsRemote(get(), get()) }
    // Unqualified, as the home items use case asks for it too.
    factory<VisitsDataSource> { VisitsRepository(get(), get()) }

    factory { GetVisitsCardInfoUseCase(get()) }
    factory { GetVisitsHistoryInfoUseCase(get()) }
    factory { ActivatePromotionUseCase(get()) }

    viewModel { MainViewModel(get(), get(), get()) }
}
