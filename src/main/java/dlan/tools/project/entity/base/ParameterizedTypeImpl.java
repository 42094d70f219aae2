/*
 * Describes a generic type such as BaseCodeBeen<T> at runtime from a raw class and its type
 * arguments. This gives a parser the full type that erasure drops.
 */
package dlan.tools.project.entity.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 运行时构造的泛型类型，供 Gson 解析 BaseCodeBeen<T> 与 List<T>
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Hands back the stored array itself.
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
