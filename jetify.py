#!/usr/bin/env python3
"""Points arouter-api's references to the old support library at AndroidX, as a device build's
Jetifier does: rewrites the names in the class files' constant pools. Usage: jetify.py DIR"""
import os, re, struct, sys

MAP = {'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
       'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
       'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
       'android/support/annotation': 'androidx/annotation'}
NAME = re.compile('(' + '|'.join(re.escape(k) for k in sorted(MAP, key=len, reverse=True)) + ')(?=[;$/]|$)')
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def jetify(data):
    out = bytearray(data[:10]); count = struct.unpack('>H', data[8:10])[0]; i = 10; n = 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = NAME.sub(lambda m: MAP[m.group(1)], data[i + 3:i + 3 + length].decode('utf-8', 'surrogatepass')).encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(text)) + text; i += 3 + length
        else:
            size = SIZES[tag]; out += data[i:i + 1 + size]; i += 1 + size
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])

for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith('.class'):
            p = os.path.join(root, f); data = open(p, 'rb').read()
            if b'android/support/' in data:
                open(p, 'wb').write(jetify(data))
