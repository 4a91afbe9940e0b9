package com.gartetro.keep.data.model.course.extend
