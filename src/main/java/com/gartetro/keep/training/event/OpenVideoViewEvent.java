/*
 * Wraps one Android Bundle; Lombok's @Getter generates getBundle, and @ConstructorProperties
 * records the constructor's parameter name as bundle.
 */
package com.gartetro.keep.training.event;

import android.os.Bundle;

import java.beans.ConstructorProperties;

import lombok.Getter;

public class OpenVideoViewEvent {

    @Getter
    private Bundle bundle;

    @ConstructorProperties({"bundle"})
    public OpenVideoViewEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
