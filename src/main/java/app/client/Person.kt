/*
 * Person record with an id, two names and a music number; the two-argument constructor sets both
 * names to empty strings.
 */
package app.client

data class Person @JvmOverloads constructor(
    val id: String,
    val chineseName: String,
    val japaneseName: String,
    val backGroundMusic: Int = 0
) {
    // 重载构造函数
    constructor(id: String, backGroundMusic: Int) : this(
        id = id,
        chineseName = "",  // 默认空字符串
        japaneseName = "",  // 默认空字符串
        backGroundMusic = backGroundMusic
    )
}
