/*
 * Offers index-based List walks that throw ConcurrentModificationException once the list's size
 * differs from the size read at the start. Each check runs before the action for that index, so a
 * change made by an action is caught on the next step, and a change made in the last step passes
 * unnoticed. Being inline, the lambdas may return straight from the caller.
 */
package app.iter

import java.util.ConcurrentModificationException

/** 替代  ArrayList 的 foreach 遍历*/
public inline fun <T> List<T>.forEach(action: (T) -> Unit): Unit {
    val size = this.size
    // For an empty list 0..lastIndex is empty, so action never runs.
    for (index in 0..lastIndex) {
        if(this.size != size){
            throw ConcurrentModificationException()
        }
        action(this[index])
    }
}

/** 替代  ArrayList 的反向 foreach 遍历*/
public inline fun <T> List<T>.forEachReversed(action: (T) -> Unit): Unit {
    val size = this.size
    // For a list of 3, indices 2, 1 and 0 are visited in that order.
    for (index in lastIndex downTo 0) {
        if(this.size != size){
            throw ConcurrentModificationException()
        }
        action(this[index])
    }
}

/** 替代  ArrayList 的反向 foreachIndexed 遍历*/
public inline fun <T> List<T>.forEachReversedIndexed(action: (index: Int, T) -> Unit): Unit {
    val size = this.size
    for (index in lastIndex downTo 0) {
        if(this.size != size){
            throw ConcurrentModificationException()
        }
        action(index, this[index])
    }
}

/** 替代  ArrayList 的反向 foreachIndexed 遍历
 *   @param checkIndex 为 true 时只检查下标是否越界，否则检查 size 是否变化
 */
public inline fun <T> List<T>.forEachReversedIndexedChecked(checkIndex:Boolean = false ,
                                                            action: (index: Int, T) -> Unit): Unit {
    val size = this.size
    for (index in lastIndex downTo 0) {

        // With checkIndex, removals pass as long as the current index still exists: in a 5-item
        // list, removing the item at 4 during its action leaves lastIndex 3, so index 3 passes
        // here, while the size check would throw.
        if(checkIndex){
            if(index > lastIndex) throw ConcurrentModificationException()
        }else{
            if(this.size != size){
                throw ConcurrentModificationException()
            }
        }

        action(index, this[index])
    }
}

/** 替代  ArrayList 的 foreachIndexed 遍历*/
public inline fun <T> List<T>.forEachIndexed(action: (index: Int, T) -> Unit): Unit {
    val size = this.size
    for (index in 0..lastIndex) {
        if(this.size != size){
            throw ConcurrentModificationException()
        }
        action(index, this[index])
    }
}
