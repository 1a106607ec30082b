package com.tencent.txcloud;

public class GenerateTestUserSig {
}
