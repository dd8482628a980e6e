package com.xm.bk

import android.view.LayoutInflater
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import com.xm.bk.common.databinding.BillLayoutEmptyBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {
    @Test
    fun bindingInflatesTheLayoutItNames() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = BillLayoutEmptyBinding.inflate(inflater)
        assertSame(binding.root, binding.layout)
        assertSame(binding.tvEmpty, binding.root.findViewById(R.id.tv_empty))
        assert(binding.root is LinearLayout)
    }
}
