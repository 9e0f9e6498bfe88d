/*
 * Holds one banner's image, background colour, name, type and click target, exposed only through
 * getters; nothing in this class assigns the fields, so each stays null unless set from outside
 * this class's own code.
 */
package com.lanrafen.bean;

public class Banner {
  private Integer bannerId;
  private String coverImage;
  private String bgColor;
  private String name;
  private String clickParams;
  private String clickType;
  private String bannerType;

  public String getBgColor() {
    return bgColor;
  }

  public String getClickParams() {
    return clickParams;
  }

  public String getClickType() {
    return clickType;
  }

  public Integer getBannerId() {
    return bannerId;
  }

  public String getName() {
    return name;
  }

  public String getCoverImage() {
    return coverImage;
  }

  public String getBannerType() {
    return bannerType;
  }
}
