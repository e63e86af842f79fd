/*
 * Logs into an organization through the repository, then copies the returned organization details
 * and monitoring settings into the local store. The stored base URL only decides a boolean flag
 * sent with the request. The try block turns either the response or any non-cancellation exception
 * into a UseCaseResult. Saving happens only after a success, and then the result is rebuilt and
 * returned.
 */
package io.garlafen.mobileapp.domain.usecase.organization

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.data.OrganizationLoginResponse
import io.garlafen.mobileapp.interactor.repository.OrganizationRepository
import io.garlafen.mobileapp.interactor.usecase.organization.GetOrgBaseUrlUseCase
import io.garlafen.mobileapp.interactor.usecase.organization.OrganizationLoginUseCase
import kotlin.coroutines.cancellation.CancellationException

class OrganizationLoginUseCaseImpl(private val localStore: LocalStore, private val repository: OrganizationRepository,
                                   private val getOrgBaseUrlUseCase: GetOrgBaseUrlUseCase) : OrganizationLoginUseCase {
    override suspend operator fun invoke(input: OrganizationLoginUseCase.Input): UseCaseResult<OrganizationLoginResponse> {
        val token = getOrgBaseUrlUseCase.invoke()
        // A null, empty or whitespace-only base URL all give true here.
        val isTokenNullOrEmpty = token.isNullOrBlank()
        val result = try {
            // The cast sits inside the try, so a response of another type ends up as a failure
            // result rather than escaping.
            val organizationLoginResponse = repository.makeOrgLoginRequest(input.orgName, isTokenNullOrEmpty) as OrganizationLoginResponse
            UseCaseResult.success(organizationLoginResponse)
        } catch (exception: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving
            // an error result.
            if (exception is CancellationException) throw exception
            Logger.e("UseCaseResultError", "error -> $exception")
            exception.printStackTrace()
            (exception.extractError<OrganizationLoginResponse>())
        }
        if (result.isSuccess) {
            val organizationLoginResponse = result.getOrNull()
            saveOrganizationInformationIntoLocalStore(organizationLoginResponse)
        }
        val organizationLoginResponse = result.getOrNull()
        // A success carrying a null value matches neither of the first two branches and is
        // returned unchanged; the failure branch relies on errorData being set, since the non-null
        // assertion throws otherwise.
        return when {
            result.isSuccess && organizationLoginResponse != null -> UseCaseResult.success(value = organizationLoginResponse)
            result.isFailure -> UseCaseResult.failure(error = result.errorData!!)
            else -> result
        }
    }

    /**
     * Each value is written under its own fixed key, one putValue call at a time, and a null
     * response writes nothing.
     */
    private suspend fun saveOrganizationInformationIntoLocalStore(organizationLoginResponse: OrganizationLoginResponse?){
        organizationLoginResponse?:return
        localStore.putValue("USER_LOGIN_ORG_ID",organizationLoginResponse.id)
        localStore.putValue("USER_LOGIN_ORG_NAME", organizationLoginResponse.name)
        localStore.putValue("ORG_LOGO_URL", organizationLoginResponse.logoUrl)
        // Without a monitoring model the method stops after the three organization entries, so
        // none of the monitoring keys or enabled flags are written.
        val appMonitoringToolModel = organizationLoginResponse.appMonitoringToolModel?:return
        localStore.putValue("APPDYNAMICS_KEY", appMonitoringToolModel.appdynamicsKey)
        localStore.putValue("IS_APP_DYNAMICS_ENABLED", appMonitoringToolModel.isAppDynamicsEnabled)

        localStore.putValue("SENTRY_KEY", appMonitoringToolModel.sentryKey)
        localStore.putValue("IS_SENTRY_ENABLED", appMonitoringToolModel.isSentryEnabled)

        localStore.putValue("TAPLYTICS_KEY", appMonitoringToolModel.taplyticsKey)
        localStore.putValue("IS_TAPLYTICS_ENABLED", appMonitoringToolModel.isTaplyticsEnabled)

        localStore.putValue("TESTFAIRY_KEY", appMonitoringToolModel.testFairyKey)
        localStore.putValue("IS_TESTFAIRY_ENABLED", appMonitoringToolModel.isTestFairyEnabled)

        localStore.putValue("LOGENTRIES_KEY", appMonitoringToolModel.logentriesKey)
        localStore.putValue("IS_LOGENTRIES_ENABLED", appMonitoringToolModel.isLogEntriesEnabled)

        localStore.putValue("NEWRELIC_KEY", appMonitoringToolModel.newRelicKey)
        localStore.putValue("IS_NEW_RELIC_ENABLED", appMonitoringToolModel.isNewRelicEnabled)
    }
}
