/*
 * Synchronous use-case contract, called like a function to map one input to one output.
 */
package com.garlafen.dtdc.riderapp.usecase.base

interface BaseUseCase<inputT, outputT> {

    operator fun invoke(input: inputT): outputT
}
