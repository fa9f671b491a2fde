package com.drademex.app.domain.exception;

/**
 * 错误包袱
 */
public interface ErrorBundle {

  /**
   * 获取异常
   */
  Exception getException();

  /**
   * 获取错误信息
   */
  String getErrorMessage();
}
