/*
 * Copies one file's bytes into another, closing both streams even if copying fails.
 */
package dev.solverio.guarant_it.core.shared.domain

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

class Uitilities {

    @Throws(FileNotFoundException::class)
    fun File.copyTo(file: File) {
        FileInputStream(this).use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }
}
