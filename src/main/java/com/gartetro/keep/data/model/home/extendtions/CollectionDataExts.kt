package com.gartetro.keep.data.model.home.extendtions
