package com.gartetro.keep.data.model.notification
