package com.gartetro.keep.data.model.course.detail

/**
 * @description: 品牌诊所   "brand" type的section
 */
class CourseSectionBrandEntity : BaseSectionDetailEntity() {

     /**
      * Each BrandInfo is one brand entry; the list itself may be null.
      */
     val brands: List<BrandInfo>? = null
}
