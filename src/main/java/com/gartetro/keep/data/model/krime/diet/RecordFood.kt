package com.gartetro.keep.data.model.krime.diet

/**
 * One food of a diet record upload.
 */
class RecordFood
