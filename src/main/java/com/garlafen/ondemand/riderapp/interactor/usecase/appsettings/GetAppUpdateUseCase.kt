/*
 * Interface with no members of its own; OutputUseCase's type argument is a nullable AppUpdate from
 * the login model.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppUpdate

interface GetAppUpdateUseCase : OutputUseCase<AppUpdate?>
