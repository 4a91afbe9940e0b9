/*
 * Composite handler that offers a URI to its registered handlers in list order and stops at the
 * first one that accepts it; the plan handler is the only one registered.
 */
package com.gartetro.androidtv.utils.schema.handler;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.NonNull;

import com.gartetro.androidtv.utils.schema.SchemaHandlerInterface;
import com.gartetro.androidtv.utils.schema.SchemaJumpConfig;

import java.util.ArrayList;

public class NativeHandlerWrapper implements SchemaHandlerInterface {

    private final ArrayList<SchemaHandlerInterface> nativeSchemaHandlers = new ArrayList<>();

    public NativeHandlerWrapper() {
        nativeSchemaHandlers.add(new PlanSchemaHandler());
    }

    @Override
    public boolean canHandle(Uri uri) {
        // Reports only whether some handler matches, without the keep-scheme rewrite that the base
        // handler's doJumpWhenCanHandle applies.
        for (SchemaHandlerInterface schemaHandler : nativeSchemaHandlers) {
            if (schemaHandler.canHandle(uri)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean doJumpWhenCanHandle(@NonNull Context contextForJump, SchemaJumpConfig schemaJumpConfig) {
        for (SchemaHandlerInterface schemaHandler : nativeSchemaHandlers) {
            if (schemaHandler.doJumpWhenCanHandle(contextForJump, schemaJumpConfig)) {
                // Success is reported here for whichever handler accepted, because the base
                // handler never calls the config callback itself.
                schemaJumpConfig.getCallBack().onSchemaHandleOver(true, null);
                return true;
            }
        }
        return false;
    }
}
