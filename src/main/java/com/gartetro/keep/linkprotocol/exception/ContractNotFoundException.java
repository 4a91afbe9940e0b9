/*
 * Checked throwable whose toString text names the protocol that could not be found.
 */
package com.gartetro.keep.linkprotocol.exception;

public class ContractNotFoundException extends Throwable {

    public String protocolName;

    @Override
    public String toString() {
        return "link cannot found protocol [" + protocolName + "]";
    }
}
