package app.dialog3;

import com.alipay.sdk.m.x.e_2;

import java.util.Stack;

public class CallbackStack {
    // 使用 Stack 来存储回调对象
    public Stack<e_2> callbacks;

    /**
     * 构造函数，初始化回调栈
     */
    public CallbackStack() {
        this.callbacks = new Stack<>();
    }

    /**
     * 执行并清空所有回调
     */
    public void invokeAll(){
        if (isEmpty()){
            return;
        }
        // 遍历并执行所有回调
        for (e_2 callback : callbacks) {
            // Stack iteration runs oldest first, not in pop order. If c() throws, clear is skipped
            // and every callback stays, including those already run.
            callback.c();
        }
        // 清空回调栈
        callbacks.clear();
    }

    /**
     * 将回调对象压入栈中
     *
     * @param callback 要压入栈中的回调对象
     */
    public void pushCallback(e_2 callback){
        // 将回调对象压入栈中
        callbacks.push(callback);
    }



    /**
     * 检查回调栈是否为空
     *
     * @return 如果回调栈为空，则返回 true；否则返回 false
     */
    public boolean isEmpty(){
        // 检查回调栈是否为空
        return callbacks.isEmpty();
    }

    /**
     * 从栈顶弹出一个回调对象
     *
     * @return 弹出的回调对象
     */
    public e_2 popCallback(){
        // 弹出栈顶的回调对象
        return callbacks.pop();
    }
}
