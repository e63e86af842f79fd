/*
 * Empty marker interface that declares no input, output or methods yet.
 */
package io.garlafen.mobileapp.interactor.usecase.task

interface FetchCODTasksUseCase
