package app.download5;

import java.util.Stack;

/**
 * A stack that drops its oldest elements once it holds {@code maxSize} of them.
 */
public final class BoundedListenerStack<T> extends Stack<T> {
   private int maxSize;

   /**
    * maxSize must be at least 1; otherwise push on an empty stack calls remove(0) and throws.
    */
   public BoundedListenerStack(int maxSize) {
      this.maxSize = maxSize;
   }

   public int getSize() {
      return super.size();
   }

   @Override
   public T push(T element) {
      // make room by removing the oldest entries
      while (this.size() >= this.maxSize) {
         this.remove(0);
      }

      return super.push(element);
   }

   @Override
   public final T remove(int index) {
      return (T) this.removeAt(index);
   }

   public Object removeAt(int index) {
      return super.remove(index);
   }

   @Override
   public final int size() {
      return this.getSize();
   }
}
