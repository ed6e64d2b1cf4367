/*
 * Exercises the app's data-binding mapper both through DataBindingUtil and directly. An inflated
 * fragment_my layout must come back as its binding implementation, and the root view's tag must
 * resolve back to the layout id. The mapper must also list its dependent mappers in a fixed order.
 * The other tests pin down the outcome for a missing tag, a tag belonging to another layout, and
 * layouts or tags the mapper does not know.
 */
package com.jallenia.wifi

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.csch.flowuniversalkeys.R
import com.jallenia.wifi.databinding.FragmentMyBinding
import com.jallenia.wifi.databinding.FragmentMyBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val mapper = DataBinderMapperImpl()

    @Test
    fun inflatedLayoutComesBackAsItsBindingThroughTheRootMapper() {
        val binding = DataBindingUtil.inflate<FragmentMyBinding>(LayoutInflater.from(context), R.layout.fragment_my, null, false)

        assertTrue(binding is FragmentMyBindingImpl)
        // The tag set on the root view is the key that getLayoutId turns back into the layout
        // resource.
        assertEquals(R.layout.fragment_my, mapper.getLayoutId(binding.root.tag as String))
        assertEquals("_all", mapper.convertBrIdToString(0))
        assertEquals(
            listOf(
                androidx.databinding.library.baseAdapters.DataBinderMapperImpl::class.java,
                com.chad.library.DataBinderMapperImpl::class.java,
                com.jallenia.base.DataBinderMapperImpl::class.java,
                com.jallenia.tools.DataBinderMapperImpl::class.java,
            ),
            mapper.collectDependencies().map { it.javaClass },
        )
    }

    @Test(expected = RuntimeException::class)
    fun rootViewWithoutTagIsRefused() {
        // A root view without a tag cannot be matched to a layout, so getDataBinder throws instead
        // of returning null.
        mapper.getDataBinder(null, View(context), R.layout.fragment_my)
    }

    @Test(expected = IllegalArgumentException::class)
    fun tagOfAnotherLayoutIsRefused() {
        mapper.getDataBinder(null, View(context).apply { tag = "layout/fragment_wifi_0" }, R.layout.fragment_my)
    }

    @Test
    fun unknownLayoutsAndTagsAreNotMapped() {
        // An unknown layout id yields null rather than an exception, even with a tag present;
        // getLayoutId answers 0 for an unknown tag and for null.
        assertNull(mapper.getDataBinder(null, View(context).apply { tag = "layout/x_0" }, R.layout.abc_action_menu_layout))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertEquals(0, mapper.getLayoutId(null))
    }
}
