/*
 * Calls the supplied TestInterface with "test" and a callback that prints a label.
 */
package io.garlafen.appflow.test

internal class TestUseCaseImpl {

    suspend operator fun invoke(
        testInterface: TestInterface
    ) = testInterface.test("test") {
        println("output: ")
    }

}
