/*
 * Calls a public method, chosen by name through reflection, on either a new instance of a named
 * class or a given object. Load resolves the class and target, asks getParamTypes for the
 * parameter types of a method with that name, then looks the method up and invokes it with the
 * caller's arguments. Failures at each step are printed or logged rather than thrown, and the
 * return value, or null, is handed back.
 */
package com.lorlevex.base;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LoadMethodEx {

	private static final String LogTag = "LoadMethodEx ERROR";
	
	/**
	 * 调用方法
	 * 
	 * @param className
	 *            包名+类名
	 * @param methodName
	 *            方法名
	 * @param args
	 *            方法参数
	 * @param object
	 *            类实例
	 * @return 方法的返回值
	 */
	public static Object Load(String className, String methodName,
			Object[] args, Object object) {
		Class<?> cls = null;
		Object result = null;
		// With a class name, the object argument is discarded and replaced by a new instance from
		// the public no-argument constructor; without one, the given object's class is used.
		if (className != null) {
			try {
				cls = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				return null;
			}
			Constructor<?> c = null;
			try {
				c = cls.getConstructor();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				return null;
			}
			try {
				object = c.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			cls = object.getClass();
		}
		Method met = null;
		// Parameter types come from a match on the name alone, so args must fit whichever overload
		// getParamTypes picks.
		Class<?>[] classes = getParamTypes(cls, methodName);

		try {
			met = cls.getMethod(methodName, classes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Log.e(LogTag, "调用了不存在的方法或者参数个数错误.:" + methodName);
			return null;
		}

		met.setAccessible(true);
		try {
			// An exception thrown inside the called method arrives wrapped in
			// InvocationTargetException and is only logged, leaving result null.
			result = met.invoke(object, args);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Log.e(LogTag, "方法访问异常:" + methodName);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Log.e(LogTag, "方法参数异常:" + methodName);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Log.e(LogTag, "调用目标异常:" + methodName);
		}
		return result;
	}

	/**
	 * 通过反射得到对应名称的指定类中的方法的类型
	 * 
	 * @param c
	 *            类
	 * @param methodName
	 *            方法名
	 * @return 参数类型 返回值为null 如果不存在相同的方法
	 */
	public static Class<?>[] getParamTypes(Class<?> c, String methodName) {
		Class<?>[] classes = null;
		Method[] methods = c.getMethods();

		// All public methods, inherited ones included, are scanned; with several overloads the
		// last match in getMethods order wins, and null comes back when none matches.
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(methodName)) {
				classes = methods[i].getParameterTypes();
			}
		}
		return classes;
	}
}
