package com.mimera.core.util

import com.contentful.java.cda.rich.CDARichDocument

interface CDADocumentProcessor {
    fun process(document: CDARichDocument): List<CharSequence>
}
