/*
 * Lists every TaskType in declaration order, and JvmName fixes the Java class name.
 */
@file:JvmName("TaskTypeKt")

package io.garlafen.mobileapp.interactor.model.createTrip

fun getAll(): List<TaskType> = TaskType.values().asList()
