package com.gartetro.keep.data.model.keeplive

/**
 * Type "subscribe" must stay equal to IxbeVexDetailSectionType.SUBSCRIBE.
 */
class IxbeVexDetailSubscribeSectionEntity :
    IxbeVexDetailSectionEntity<IxbeVexDetailSubscribeEntity>("subscribe")
