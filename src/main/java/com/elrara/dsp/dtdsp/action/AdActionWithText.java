package com.elrara.dsp.dtdsp.action;

/**
 * 实现广告封装的基类
 */
public abstract class AdActionWithText extends AdAction {

    /**
     * 返回广告的文本数据，原始数据返回图片url
     */
    public abstract String getText();
}
