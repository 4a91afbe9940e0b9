/*
 * Contract for schema handlers: test a URI, then try the jump and report whether it happened.
 */
package com.gartetro.androidtv.utils.schema;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.NonNull;

public interface SchemaHandlerInterface {
    boolean canHandle(Uri uri);

    boolean doJumpWhenCanHandle(@NonNull Context contextForJump, SchemaJumpConfig schemaJumpConfig);
}
