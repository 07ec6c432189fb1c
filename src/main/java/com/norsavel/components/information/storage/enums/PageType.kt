/*
 * Three kinds of information page: personal details, identity documents and physical exam report.
 */
package com.norsavel.components.information.storage.enums

enum class PageType {
    /**
     * 个人信息
     */
    PERSON,

    /**
     * 证件信息
     */
    ID,

    /**
     * 体检报告
     */
    REPORT
}
