package app.band.device

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The null-or-empty check that the packet receivers and the parser make on notification bytes.
 */
@OptIn(ExperimentalContracts::class)
internal fun ByteArray?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.isEmpty()
}
