package com.anythink.core.api;

/** Stand-in for the TopOn ad SDK's download-confirm details; the stand-in never asks for a confirm. */
public class ATNetworkConfirmInfo {
}
