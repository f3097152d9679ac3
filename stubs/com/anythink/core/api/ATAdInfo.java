package com.anythink.core.api;

/** Stand-in for the TopOn ad SDK's description of a shown ad; the stand-in shows no real ads, so it carries nothing. */
public class ATAdInfo {
}
