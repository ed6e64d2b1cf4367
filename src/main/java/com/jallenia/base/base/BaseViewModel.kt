/*
 * Base type of the screens' ViewModels, and the lookup of a screen's ViewModel class: for
 * MainActivity, BaseViewModel<*> resolves through its raw type to BaseViewModel.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

open class BaseViewModel<T> : ViewModel()

/** The class of the screen's first type argument, its ViewModel, also when written as `BaseViewModel<*>`. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> Any.viewModelClass(): Class<VM> {
    val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    return ((type as? ParameterizedType)?.rawType ?: type) as Class<VM>
}
