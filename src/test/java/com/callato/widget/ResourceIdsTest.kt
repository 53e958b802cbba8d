/*
 * Pins six ids in both R classes to fixed numeric values, so code that holds those ids as literal
 * numbers still reaches the same resources.
 */
package com.callato.widget

import org.junit.Assert.assertEquals
import org.junit.Test

/** The ids that the first commit's code had (and still has as numbers) stay what they were. */
class ResourceIdsTest {
    @Test
    fun idsKeepTheFirstCommitsValues() {
        assertEquals(0x7f11001b, R.string.about)
        assertEquals(0x7f0900e2, com.callato.widgets.R.id.layout)
        assertEquals(0x7f0c007b, com.callato.widgets.R.layout.widget_2x2_1)
        assertEquals(0x7f120240, R.style.Theme_Main)
        assertEquals(0x7f080000, R.font.number1)
        assertEquals(0x7f0700b5, R.drawable.ic_pause)
    }
}
