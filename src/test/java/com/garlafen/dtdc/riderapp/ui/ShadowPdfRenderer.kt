package com.garlafen.dtdc.riderapp.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream

/**
 * Robolectric stand-in for the platform's PDF renderer, which cannot run here: it opens the document through
 * ParcelFileDescriptor.detachFd, where Robolectric's FileDescriptor interceptor fails on Java 17 (java.io is not opened
 * to it), and then through pdfium (PdfDocumentProxy.createFromFd), a native library Robolectric lacks. The document's
 * pages and their size are read from the file; pages render blank.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var real: PdfRenderer
    private var pages = 0
    private var size = 612 to 792

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        pages = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
        Regex("/MediaBox\\s*\\[\\s*0 0 (\\d+) (\\d+)").find(text)?.let { size = it.groupValues[1].toInt() to it.groupValues[2].toInt() }
    }

    @Implementation
    protected fun getPageCount() = pages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        if (index !in 0 until pages) throw IllegalArgumentException("Invalid page index")
        return ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index))
    }

    @Implementation
    protected fun close() {}

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private var renderer: ShadowPdfRenderer? = null
        private var index = 0

        @Implementation
        protected fun __constructor__(document: PdfRenderer, index: Int) {
            renderer = Shadow.extract(document)
            this.index = index
        }

        @Implementation
        protected fun getIndex() = index

        @Implementation
        protected fun getWidth() = renderer!!.size.first

        @Implementation
        protected fun getHeight() = renderer!!.size.second

        @Implementation
        protected fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, renderMode: Int) {}

        @Implementation
        protected fun close() {}
    }
}
