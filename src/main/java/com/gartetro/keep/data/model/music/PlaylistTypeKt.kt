package com.gartetro.keep.data.model.music
