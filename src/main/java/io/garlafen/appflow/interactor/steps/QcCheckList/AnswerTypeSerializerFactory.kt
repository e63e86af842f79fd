/*
 * Supplies one polymorphic serializer for QuestionUseCase.AnswerType that covers checkbox,
 * free-text and radio-button answers, so an answer can be encoded and decoded without knowing its
 * concrete subclass in advance.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

// Builds the polymorphic serializer covering every AnswerType subclass.
@OptIn(InternalSerializationApi::class)
internal object AnswerTypeSerializerFactory : Function0<KSerializer<QuestionUseCase.AnswerType>> {
    /**
     * Each call builds a new serializer. The two arrays are matched by position: the subclass at
     * index i uses the serializer at index i, so a new subclass must be added to both arrays in
     * the same order.
     */
    override fun invoke(): KSerializer<QuestionUseCase.AnswerType> =
        SealedClassSerializer(
            "io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase.AnswerType",
            QuestionUseCase.AnswerType::class,
            arrayOf<KClass<out QuestionUseCase.AnswerType>>(
                QuestionUseCase.AnswerType.CheckBoxAnswer::class,
                QuestionUseCase.AnswerType.FreeTextAnswer::class,
                QuestionUseCase.AnswerType.RadioButtonAnswer::class
            ),
            arrayOf<KSerializer<out QuestionUseCase.AnswerType>>(
                QuestionUseCase.AnswerType.CheckBoxAnswer.serializer(),
                QuestionUseCase.AnswerType.FreeTextAnswer.serializer(),
                QuestionUseCase.AnswerType.RadioButtonAnswer.serializer()
            )
        )
}
